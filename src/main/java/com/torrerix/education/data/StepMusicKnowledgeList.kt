/*
 * A mutable list type holding StepMusicKnowledge groups that adds no members of its own.
 */
package com.torrerix.education.data

class StepMusicKnowledgeList : ArrayList<StepMusicKnowledge>()

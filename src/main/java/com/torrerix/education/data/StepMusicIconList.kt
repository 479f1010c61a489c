/*
 * A mutable list type of homeData entries that adds no members of its own.
 */
package com.torrerix.education.data

class StepMusicIconList : ArrayList<homeData>()

/*
 * View settings that add nothing to the shared theme and background fields.
 */
package com.torrerix.component.data

class ComputeChallengeData : BaseJsonViewData()

/*
 * One guide entry: a title and its content text, both read-only.
 */
package com.torrerix.component.data

class StepFiveGuideAdapterData(val title: String, val content: String)

/*
 * Named ArrayList of PoemsDataItem, with its element type fixed in the class.
 */
package com.torrerix.education.data

class PoemsData : ArrayList<PoemsDataItem>()

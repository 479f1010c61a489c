/*
 * Named ArrayList of IdiomAdjustDataItem, with its element type fixed in the class.
 */
package com.torrerix.education.data

class IdiomAdjustData : ArrayList<IdiomAdjustDataItem>()

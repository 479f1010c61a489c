/*
 * Named ArrayList of IdiomListData, with its element type fixed in the class.
 */
package com.torrerix.education.data

class IdiomList : ArrayList<IdiomListData>()

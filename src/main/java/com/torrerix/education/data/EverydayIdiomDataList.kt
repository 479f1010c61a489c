/*
 * Named ArrayList of EverydayIdiomData, with its element type fixed in the class.
 */
package com.torrerix.education.data

class EverydayIdiomDataList : ArrayList<EverydayIdiomData>()

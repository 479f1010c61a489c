/*
 * Named ArrayList of NextData, with its element type fixed in the class.
 */
package com.torrerix.education.data

class NextList : ArrayList<NextData>()

/*
 * Named ArrayList of DynastyIdiomDataItem; as a concrete subclass, it fixes its element type in
 * the class itself.
 */
package com.torrerix.education.data

class DynastyIdiomData : ArrayList<DynastyIdiomDataItem>()

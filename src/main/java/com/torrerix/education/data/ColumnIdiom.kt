/*
 * An ArrayList of ColumnIdiomItem under a class name of its own.
 */
package com.torrerix.education.data

class ColumnIdiom : ArrayList<ColumnIdiomItem>()

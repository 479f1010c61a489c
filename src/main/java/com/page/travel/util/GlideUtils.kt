/*
 * Lets this package use com.torrerix.component.util.GlideUtils by its short name.
 */
package com.page.travel.util

typealias GlideUtils = com.torrerix.component.util.GlideUtils

/*
 * A Serializable class with no fields or members of its own.
 */
package com.torrerix.component.data

import java.io.Serializable

class JsonAdapterBean : Serializable

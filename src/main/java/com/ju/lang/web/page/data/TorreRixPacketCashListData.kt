/*
 * Declares no properties, so it carries nothing beyond its type.
 */
package com.ju.lang.web.page.data

class TorreRixPacketCashListData

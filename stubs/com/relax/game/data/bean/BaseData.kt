// Stand-in for the com.relax.game SDK's response bean base (the SDK is not served by any registry).
package com.relax.game.data.bean

open class BaseData

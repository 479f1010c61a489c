// Stand-in for the com.relax.game business SDK's sensor-filter bean (the app keeps it and reads it back as JSON).
package com.relax.game.business.data

class SensorFilterData {
    class Data
}

package unnamed

open class Rotate360Drawable : PolygonShape(360)

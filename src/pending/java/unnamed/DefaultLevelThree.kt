package unnamed

open class DefaultLevelThree : PolygonShape {
    constructor() : super(3)
}

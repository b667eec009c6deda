package shapes

/** What the shape step LibraryScreens.applyTo is applied to, with its two coordinates. */
interface ShapeTarget

package function

/** An element of the function model; named elements extend it. */
interface Element

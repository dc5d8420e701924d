package com.squareup.container

/**
 * A layer of the container that a workflow rendering puts a screen into, keyed in the rendering
 * map (see [PosLayering]).
 */
interface ContainerLayering

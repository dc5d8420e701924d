package com.squareup.container

/** An activity whose content is the container; [ContainerActivityDelegate] serves it. */
interface ContainerActivity

package com.squareup.queue.retrofit;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import shadow.com.squareup.tape.Task;

/**
 * A server call kept in a queue until it goes through: the queue service runs it and it reports
 * to the callback. Tasks are serialized while they wait, so they carry only what they need to make
 * the call again; their dependencies are injected when they are read back.
 */
public interface RetrofitTask extends Task<SquareCallback<SimpleResponse>> {
}

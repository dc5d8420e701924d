package com.squareup.minesweeper;

import com.squareup.protos.client.flipper.GetTicketRequest;
import com.squareup.protos.client.flipper.GetTicketResponse;
import com.squareup.server.AcceptedResponse;
import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.POST;

/**
 * Relays the device's Minesweeper frames to the server, which answers with its own frame and,
 * when it issues one, a new ticket.
 */
public interface MinesweeperService {
  @POST("/1.0/flipper/get-ticket")
  AcceptedResponse<GetTicketResponse> sendMinesweeperFrame(@Body GetTicketRequest request);
}

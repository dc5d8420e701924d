/*
 * Runs a UDP discovery responder: it binds the highest free port at or below
 * ClientService.DISCOVERY_PORT on all interfaces, then loops forever, answering each received
 * datagram by sending the serialized DiscoveryReply back to the sender's address and port. The
 * socket field is set only inside run, so closeSocket needs run to have bound it first; closing
 * the socket makes a blocked receive throw, which ends the loop through the catch.
 */
package dev.sytanex.localnet;

import android.util.Log;

import dev.sytanex.localnet.discovery.models.DiscoveryReply;
import dev.sytanex.localnet.utils.NetworkUtil;
import dev.sytanex.localnet.utils.SerializationUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DiscoverySocketThread implements Runnable {
    private DiscoveryReply reply;
    DatagramSocket socket;

    public DiscoverySocketThread(DiscoveryReply reply) {
        this.reply = reply;
    }

    @Override
    public void run() {
        Log.d("Threadstatus","DiscoverySocketThread run()");
        int startPort = ClientService.DISCOVERY_PORT;
        // find the first free port, counting down from startPort
        try {
            boolean portisavailable=false;
            // Example: if DISCOVERY_PORT and the port just below it are both taken, the socket
            // binds to DISCOVERY_PORT - 2.
            while(!portisavailable)
            {
                if (NetworkUtil.available(startPort)){
                    portisavailable = true;
                } else {
                    startPort--;
                }
            }
            socket = new DatagramSocket(startPort, InetAddress.getByName("0.0.0.0"));
            socket.setBroadcast(true);

            while (true) {
                //Keep a socket open to listen to all the UDP trafic that is destined for this port
                byte[] rbuf = new byte[15000];
                DatagramPacket receivepacket = new DatagramPacket(rbuf,rbuf.length);
                if(!socket.isClosed()) {
                    socket.receive(receivepacket);
                }

                // Send a response;
                Log.d("ThreadPAC", receivepacket.getPort()+" "+receivepacket.getAddress()+"");

                // The reply is serialized again for every request, so later requests see any
                // changes made to the shared reply object.
                byte[] sendData = SerializationUtil.serialize(reply);
                DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, receivepacket.getAddress(), receivepacket.getPort());
                if(!socket.isClosed()) {
                    socket.send(sendPacket);
                }
            }

        } catch (IOException e) {
            Log.d("Thread error ",e.getMessage()+"");
            e.printStackTrace();
        }catch(Exception e)
        {Log.d("Thread error ",e.getMessage()+"");}
    }

    public void closeSocket() {
        socket.close();
        Log.d("ThreadStop", socket.isConnected()+" "+socket.isClosed()+" "+socket.isBound());
    }
}

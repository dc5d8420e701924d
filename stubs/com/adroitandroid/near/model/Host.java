/*
 * Stand-in for Near (com.adroitandroid:near; no registry serves it): a peer device on the local
 * network, its address and display name. Parcelable, so a screen that picks a peer can return it
 * in an Intent.
 */
package com.adroitandroid.near.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Host implements Parcelable {

    private final InetAddress address;
    private final String name;

    public Host(InetAddress address, String name) {
        this.address = address;
        this.name = name;
    }

    protected Host(Parcel in) {
        byte[] raw = in.createByteArray();
        InetAddress a;
        try {
            a = InetAddress.getByAddress(raw);
        } catch (UnknownHostException e) {
            a = null;
        }
        address = a;
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public InetAddress getAddress() {
        return address;
    }

    public String getHostAddress() {
        return address == null ? null : address.getHostAddress();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(address == null ? new byte[0] : address.getAddress());
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Host> CREATOR = new Creator<Host>() {
        @Override
        public Host createFromParcel(Parcel in) {
            return new Host(in);
        }

        @Override
        public Host[] newArray(int size) {
            return new Host[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Host)) {
            return false;
        }
        Host h = (Host) o;
        return (address == null ? h.address == null : address.equals(h.address))
                && (name == null ? h.name == null : name.equals(h.name));
    }

    @Override
    public int hashCode() {
        return (address == null ? 0 : address.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }
}

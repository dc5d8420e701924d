// Stand-in for the reader's native library (SWIG struct crs_stm_pin_pad_button_info): no reader connects.
package com.squareup.cardreader.lcr;

/** Where one PIN pad button sits on the screen: its id, top-left corner and size, in pixels. */
public class CrsStmPinPadButtonInfo {
  private int button_id;
  private short x_start;
  private short y_start;
  private short x_size;
  private short y_size;

  public int getButton_id() {
    return button_id;
  }

  public void setButton_id(int button_id) {
    this.button_id = button_id;
  }

  public short getX_start() {
    return x_start;
  }

  public void setX_start(short x_start) {
    this.x_start = x_start;
  }

  public short getY_start() {
    return y_start;
  }

  public void setY_start(short y_start) {
    this.y_start = y_start;
  }

  public short getX_size() {
    return x_size;
  }

  public void setX_size(short x_size) {
    this.x_size = x_size;
  }

  public short getY_size() {
    return y_size;
  }

  public void setY_size(short y_size) {
    this.y_size = y_size;
  }
}

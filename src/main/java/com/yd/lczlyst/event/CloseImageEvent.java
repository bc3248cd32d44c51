/*
 * Event payload carrying one int position, set once in the constructor.
 */
package com.yd.lczlyst.event;

public class CloseImageEvent{
    public int pos;
    public CloseImageEvent(int pos){
        this.pos=pos;
    }
}

/*
 * Mutable payload that pairs a list position with a node id; both are 0 until set.
 */
package com.elnetia.youcai.entity.event;

public class KindClickEvent {

    private int position;
    private int nodeId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }
}

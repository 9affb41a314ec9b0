/*
 * Describes one second-grade category node, the element type of KindFirstGradeBean's PNodeList. It
 * has no product list and only getters and setters that store values without checks.
 */
package com.elnetia.youcai.entity.kind.sort;

import java.io.Serializable;

public class KindSecondGradeBean implements Serializable {
    /**
     * NodeId and ParentId are strings here, while KindFirstGradeBean.NodeId is an int. Linking a
     * child to its parent, for example ParentId "7" to NodeId 7, needs a conversion.
     */
    private String NodeId;
    private String NodeName;
    private String NodeType;
    private String ParentId;
    private String State;
    private String OrderId;
    private String SelectNodeSrc;
    private String ChoiceCount;
    /**
     * The select flag starts as false. Unlike in KindFirstGradeBean, the field is named select,
     * but the accessors isSelect and setSelect keep the same property name.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getNodeId() {
        return NodeId;
    }

    public void setNodeId(String nodeId) {
        NodeId = nodeId;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public String getNodeType() {
        return NodeType;
    }

    public void setNodeType(String nodeType) {
        NodeType = nodeType;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getSelectNodeSrc() {
        return SelectNodeSrc;
    }

    public void setSelectNodeSrc(String selectNodeSrc) {
        SelectNodeSrc = selectNodeSrc;
    }

    public String getChoiceCount() {
        return ChoiceCount;
    }

    public void setChoiceCount(String choiceCount) {
        ChoiceCount = choiceCount;
    }
}

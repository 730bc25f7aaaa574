/*
 * Holds a mutable boolean and two ints, set in the constructor and changeable through setters.
 * Unlike the other beans here, it does not extend BaseBean and has no no-argument constructor.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

public class MyColBean {
   private boolean isCol;
   private int Creater;
   private int DynId;

    public MyColBean(boolean isCol, int creater, int dynId) {
        this.isCol = isCol;
        Creater = creater;
        DynId = dynId;
    }

    /**
     * The getter is isCol and the setter setCol, so by the JavaBeans rule this boolean property is
     * named col.
     */
    public boolean isCol() {
        return isCol;
    }

    public void setCol(boolean col) {
        isCol = col;
    }

    public int getCreater() {
        return Creater;
    }

    public void setCreater(int creater) {
        Creater = creater;
    }

    public int getDynId() {
        return DynId;
    }

    public void setDynId(int dynId) {
        DynId = dynId;
    }
}

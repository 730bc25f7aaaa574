package com.syvovan.HaiJiang.view.dialog.entry;

/**
 * A report reason of JuBaoDialog: its id (sent to the backend), its label and whether it is ticked.
 */
public class JuBaoBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

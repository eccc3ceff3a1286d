/*
 * Serializable holder for a single ArrayList of EmpDptVO in field u, which stays null until setU
 * stores one.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EmpDptList implements Serializable {
   
    ArrayList<EmpDptVO> u;
    public ArrayList<EmpDptVO> getU() {
        return u;
    }

    public void setU(ArrayList<EmpDptVO> u) {
        this.u = u;
    }

}

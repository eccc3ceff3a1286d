/*
 * Serializable wrapper for one list of UndrLvlVO, which it stores and returns by reference without
 * copying.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LevelCode implements Serializable {
	ArrayList<UndrLvlVO> leve;

	public ArrayList<UndrLvlVO> getLeve() {
		return leve;
	}

	public void setLeve(ArrayList<UndrLvlVO> leve) {
		this.leve = leve;
	}
}

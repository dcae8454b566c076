/*
 * Serializable wrapper around a map from string keys to integer positions, stored exactly as the
 * constructor receives it.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;
import java.util.Map;

public class PlayPostionRecord implements Serializable{
    private static final long serialVersionUID = 1L;
    public Map<String,Integer> mapPos;
    public PlayPostionRecord(Map<String,Integer> mapPos){
        this.mapPos=mapPos;
    }
}

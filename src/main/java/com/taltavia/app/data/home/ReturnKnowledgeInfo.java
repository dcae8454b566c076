/*
 * Pairs one province, held as a CityInfo, with a list of KnowledgeInfo entries.
 */
package com.taltavia.app.data.home;

import com.taltavia.app.data.register.CityInfo;

import java.util.List;

public class ReturnKnowledgeInfo {
    public CityInfo province;

    public CityInfo getProvince() {
        return province;
    }

    public void setProvince(CityInfo province) {
        this.province = province;
    }

    public List<KnowledgeInfo> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<KnowledgeInfo> knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * Both fields are public, so they can be set directly as well as through the accessors.
     */
    public List<KnowledgeInfo> knowledge;

}

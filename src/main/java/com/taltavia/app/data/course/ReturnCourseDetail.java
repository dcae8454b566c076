/*
 * Holds the detail of one course: its identifying text, media, flag and timestamp fields, plus the
 * list of UnitsDetailInfo units. Every field is private and reached only through its paired getter
 * and setter, which store and return the value unchanged, so the object does no checks of its own.
 */
package com.taltavia.app.data.course;

import com.taltavia.app.data.UnitsDetailInfo;

import java.util.List;

public class ReturnCourseDetail {

    private String id;
    private String name;
    private String code;
    private String cover;
    private String summary;
    private String video;
    /**
     * is_public is an int while the other is_ flags and can_skipped are Strings, so code reading
     * them compares a number here and text there.
     */
    private int is_public;
    private String is_professional;
    private String is_practical;
    private String is_degree;
    private String is_addition;
    private String is_optional;
    private String can_skipped;
    private String intro;
    /**
     * The three timestamps are held as raw Strings; no parsing or format check is done here.
     */
    private String deleted_at;
    private String created_at;
    private String updated_at;
    /**
     * units_count and study_count are Strings and are not tied to the units list; setting units
     * leaves units_count unchanged.
     */
    private String units_count;
    private String study_count;
    /**
     * is_pay is an int, like is_public and unlike the String flags above.
     */
    private int is_pay;
    /**
     * units is null until setUnits is called, and getUnits returns the stored list itself, so
     * changes made through it show up in this object.
     */
    private List<UnitsDetailInfo> units;

    /**
     * The summary and units accessors come before the rest, out of field order; every accessor
     * follows the same store-and-return form.
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<UnitsDetailInfo> getUnits() {
        return units;
    }

    public void setUnits(List<UnitsDetailInfo> units) {
        this.units = units;
    }

    public String getStudy_count() {
        return study_count;
    }

    public void setStudy_count(String study_count) {
        this.study_count = study_count;
    }

    public String getUnits_count() {
        return units_count;
    }

    public void setUnits_count(String units_count) {
        this.units_count = units_count;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public String getIs_professional() {
        return is_professional;
    }

    public void setIs_professional(String is_professional) {
        this.is_professional = is_professional;
    }

    public String getIs_practical() {
        return is_practical;
    }

    public void setIs_practical(String is_practical) {
        this.is_practical = is_practical;
    }

    public String getIs_degree() {
        return is_degree;
    }

    public void setIs_degree(String is_degree) {
        this.is_degree = is_degree;
    }

    public String getIs_addition() {
        return is_addition;
    }

    public void setIs_addition(String is_addition) {
        this.is_addition = is_addition;
    }

    public String getIs_optional() {
        return is_optional;
    }

    public void setIs_optional(String is_optional) {
        this.is_optional = is_optional;
    }

    public String getCan_skipped() {
        return can_skipped;
    }

    public void setCan_skipped(String can_skipped) {
        this.can_skipped = can_skipped;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

}

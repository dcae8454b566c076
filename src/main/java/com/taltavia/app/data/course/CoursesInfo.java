/*
 * Course within a subject: ids, credit, price, promo type, student and unit counts, and a nested
 * description block with title, content and image. Every field except credit has a setter, so a
 * course can be assembled or edited in code; SubjectsInfo holds one in its courses field.
 */
package com.taltavia.app.data.course;

/**
 * 学科中的课程
 */
public class CoursesInfo {

    private String course_id;
    private String credit;
    private String price;
    private int promo_type;
    private String students;
    /**
     * Counts such as unit_count and students are Strings, so numeric use needs parsing first.
     */
    private String unit_count;
    private DescriptionInfo description;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCredit() {
        return credit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(int promo_type) {
        this.promo_type = promo_type;
    }

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    public String getUnit_count() {
        return unit_count;
    }

    public void setUnit_count(String unit_count) {
        this.unit_count = unit_count;
    }

    /**
     * Returns null until a description is assigned, since the field has no initial value.
     */
    public DescriptionInfo getDescription() {
        return description;
    }

    public void setDescription(DescriptionInfo description) {
        this.description = description;
    }

    /**
     * 简介
     */
    public static class DescriptionInfo {
        /**
         * title, content and image all have setters, so a description can be built up field by
         * field.
         */
        private String title;
        private String content;
        private String image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

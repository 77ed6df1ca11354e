/*
 * JPA entity for a comment, tied to an objective, a Kr or a parent comment only by the plain
 * numeric columns objectiveId, krId and parentId, not by mapped relations. The id is generated on
 * insert, and CommentRepository selects by each of the three columns.
 */
package com.peltador.spg.okr.server.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Comment {

    @Id
    @GeneratedValue
    private Long id;
    private Long objectiveId;
    private Long krId;
    private Long parentId;
    private String text;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getObjectiveId() {
        return objectiveId;
    }

    public void setObjectiveId(Long objectiveId) {
        this.objectiveId = objectiveId;
    }

    public Long getKrId() {
        return krId;
    }

    public void setKrId(Long krId) {
        this.krId = krId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}

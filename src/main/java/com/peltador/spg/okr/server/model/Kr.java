/*
 * JPA entity for a Kr with a generated id and a title, linked to its objective only by the plain
 * objectiveId number that KrRepository.findByObjectiveId matches on.
 */
package com.peltador.spg.okr.server.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Kr {

    @Id
    @GeneratedValue
    private Long id;
    private Long objectiveId;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

/*
 * JPA entity for an objective with a generated id, a title and the filter fields org,
 * planningPeriod and status. Every field is a wrapper type or String, so an unset one stays null.
 * That lets a fresh Objective serve as a query-by-example probe in which only the set fields
 * count.
 */
package com.peltador.spg.okr.server.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Objective {

    @Id
    @GeneratedValue
    private Long id;
    private String title;
    private Long org;
    private Long planningPeriod;
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getOrg() {
        return org;
    }

    public void setOrg(Long org) {
        this.org = org;
    }

    public Long getPlanningPeriod() {
        return planningPeriod;
    }

    public void setPlanningPeriod(Long planningPeriod) {
        this.planningPeriod = planningPeriod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

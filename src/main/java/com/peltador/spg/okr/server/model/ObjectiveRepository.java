/*
 * Only the inherited JpaRepository operations, including findAll by example, are available here.
 */
package com.peltador.spg.okr.server.model;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ObjectiveRepository extends JpaRepository<Objective, Long> {
}

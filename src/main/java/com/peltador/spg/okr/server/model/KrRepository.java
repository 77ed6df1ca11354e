/*
 * Derived query returning every Kr whose objectiveId equals the argument.
 */
package com.peltador.spg.okr.server.model;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface KrRepository extends JpaRepository<Kr, Long> {

    List<Kr> findByObjectiveId(Long objectiveId);

}

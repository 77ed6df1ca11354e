/*
 * Spring Data derives each finder's query from its name, returning the comments whose objectiveId,
 * krId or parentId equals the argument.
 */
package com.peltador.spg.okr.server.model;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CommentRepository extends JpaRepository<Comment, Long> {

    List<Comment> findByObjectiveId(Long objectiveId);

    List<Comment> findByKrId(Long krId);

    List<Comment> findByParentId(Long parentId);

}

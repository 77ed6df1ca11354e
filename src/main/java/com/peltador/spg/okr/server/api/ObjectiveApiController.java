/*
 * Serves the ObjectiveApi operations over three repositories: objectives directly, and the Kr rows
 * and comments whose objectiveId matches a given objective. Every lookup keyed by an objective id
 * checks existence first, so an unknown objective is 404 rather than an empty list. Update tells a
 * missing id (400) apart from an unknown one (404). The filtered list builds a query-by-example
 * probe from its optional parameters.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;
import com.peltador.spg.okr.server.model.CommentRepository;
import com.peltador.spg.okr.server.model.Kr;
import com.peltador.spg.okr.server.model.KrRepository;
import com.peltador.spg.okr.server.model.Objective;
import com.peltador.spg.okr.server.model.ObjectiveRepository;

import java.net.URI;
import java.util.List;

import org.springframework.data.domain.Example;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ObjectiveApiController implements ObjectiveApi {

    private final ObjectiveRepository objectiveRepository;
    private final KrRepository krRepository;
    private final CommentRepository commentRepository;

    public ObjectiveApiController(ObjectiveRepository objectiveRepository, KrRepository krRepository,
            CommentRepository commentRepository) {
        this.objectiveRepository = objectiveRepository;
        this.krRepository = krRepository;
        this.commentRepository = commentRepository;
    }

    @Override
    public ResponseEntity<Void> addObjective(Objective body) {
        // Nulling the id makes save insert with a generated id, so a posted id cannot overwrite a
        // stored objective.
        body.setId(null);
        Long id = objectiveRepository.save(body).getId();
        return ResponseEntity.created(URI.create("/objective/" + id)).build();
    }

    @Override
    public ResponseEntity<Void> deleteObjective(Long objectiveId, String apiKey) {
        if (!objectiveRepository.existsById(objectiveId)) {
            return ResponseEntity.notFound().build();
        }
        objectiveRepository.deleteById(objectiveId);
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<List<Comment>> getCommentsByObjective(Long objectiveId) {
        if (!objectiveRepository.existsById(objectiveId)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(commentRepository.findByObjectiveId(objectiveId));
    }

    @Override
    public ResponseEntity<List<Kr>> getKrsById(Long objectiveId) {
        if (!objectiveRepository.existsById(objectiveId)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(krRepository.findByObjectiveId(objectiveId));
    }

    @Override
    public ResponseEntity<Objective> getObjectiveById(Long objectiveId) {
        // ResponseEntity.of answers 200 with the objective when findById finds it and 404 when the
        // Optional is empty.
        return ResponseEntity.of(objectiveRepository.findById(objectiveId));
    }

    /** A filter left out stays null, and a null field of the example matches every objective. */
    @Override
    public ResponseEntity<List<Objective>> objectiveGet(Long org, Long planningPeriod, String status) {
        // For org=501 and status=open with no planning period, the probe holds org 501 and status
        // open. Every objective with both values matches, whatever its planning period, and
        // strings must match exactly.
        Objective example = new Objective();
        example.setOrg(org);
        example.setPlanningPeriod(planningPeriod);
        example.setStatus(status);
        return ResponseEntity.ok(objectiveRepository.findAll(Example.of(example)));
    }

    @Override
    public ResponseEntity<Void> updateObjective(Objective body) {
        // The null check comes first so that existsById, which rejects a null id, is only reached
        // with a real one.
        if (body.getId() == null) {
            return ResponseEntity.badRequest().build();
        }
        if (!objectiveRepository.existsById(body.getId())) {
            return ResponseEntity.notFound().build();
        }
        // save merges the whole body, so fields absent from it are stored as null.
        objectiveRepository.save(body);
        return ResponseEntity.ok().build();
    }

}

/*
 * Serves the KrApi operations: Kr rows go through KrRepository, and the comments of a Kr come from
 * CommentRepository by matching krId. Create answers 201 with a /kr/{id} location, and delete and
 * the comment lookup answer 404 for an unknown Kr.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;
import com.peltador.spg.okr.server.model.CommentRepository;
import com.peltador.spg.okr.server.model.Kr;
import com.peltador.spg.okr.server.model.KrRepository;

import java.net.URI;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class KrApiController implements KrApi {

    private final KrRepository krRepository;
    private final CommentRepository commentRepository;

    public KrApiController(KrRepository krRepository, CommentRepository commentRepository) {
        this.krRepository = krRepository;
        this.commentRepository = commentRepository;
    }

    @Override
    public ResponseEntity<Void> addKr(Kr body) {
        // Nulling any posted id forces an insert, so a body that reuses an existing id still gets
        // a new Kr.
        body.setId(null);
        Long id = krRepository.save(body).getId();
        return ResponseEntity.created(URI.create("/kr/" + id)).build();
    }

    @Override
    public ResponseEntity<Void> deleteKr(Long krId) {
        if (!krRepository.existsById(krId)) {
            return ResponseEntity.notFound().build();
        }
        krRepository.deleteById(krId);
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<List<Comment>> getCommentsByKr(Long krId) {
        // An unknown Kr is 404 here, while a known Kr without comments gives an empty list.
        if (!krRepository.existsById(krId)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(commentRepository.findByKrId(krId));
    }

    /** The contract documents 405 alone, so a body without a known id gets that. */
    @Override
    public ResponseEntity<Void> updateKr(Kr body) {
        if (body.getId() == null || !krRepository.existsById(body.getId())) {
            return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
        }
        // save merges the whole body, so its objectiveId and title replace the stored ones, and a
        // field left out becomes null.
        krRepository.save(body);
        return ResponseEntity.ok().build();
    }

}

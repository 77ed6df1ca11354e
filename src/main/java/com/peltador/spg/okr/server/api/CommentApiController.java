/*
 * Serves the CommentApi operations by reading and writing Comment rows through CommentRepository.
 * Create stores a new row and answers 201 with its /comment/{id} location. Delete and the replies
 * lookup answer 404 for an unknown id, and update writes the whole body back over the stored row.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;
import com.peltador.spg.okr.server.model.CommentRepository;

import java.net.URI;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CommentApiController implements CommentApi {

    private final CommentRepository commentRepository;

    public CommentApiController(CommentRepository commentRepository) {
        this.commentRepository = commentRepository;
    }

    @Override
    public ResponseEntity<Void> createComment(Comment body) {
        // Clearing the id makes save insert with a generated id, so a body posted with id 7 still
        // gets a fresh row instead of overwriting comment 7.
        body.setId(null);
        Long id = commentRepository.save(body).getId();
        return ResponseEntity.created(URI.create("/comment/" + id)).build();
    }

    @Override
    public ResponseEntity<Void> deleteComment(Long commentId) {
        if (!commentRepository.existsById(commentId)) {
            return ResponseEntity.notFound().build();
        }
        commentRepository.deleteById(commentId);
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<List<Comment>> getCommentsByComment(Long commentId) {
        // This check turns an unknown parent into 404, while a known comment without replies gives
        // an empty list.
        if (!commentRepository.existsById(commentId)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(commentRepository.findByParentId(commentId));
    }

    /** The contract documents 405 alone, so a body without a known id gets that. */
    @Override
    public ResponseEntity<Void> updateComment(Comment body) {
        if (body.getId() == null || !commentRepository.existsById(body.getId())) {
            return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
        }
        commentRepository.save(body);
        return ResponseEntity.ok().build();
    }

}

/*
 * Declares the HTTP contract for comments. Create and update send a JSON Comment body to the
 * shared /comment path, delete addresses one comment by numeric id, and a nested replies path
 * returns a list of Comment. Nothing here holds state or needs a call order. The annotations drive
 * Spring routing and the Swagger document, and an implementing class supplies the behavior.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Validated
@Api(value = "comment", description = "the comment API")
public interface CommentApi {

    /**
     * ApiResponses only feeds the generated docs and does not set the status. That comes from the
     * returned ResponseEntity or from Spring's error handling, for example a 415 when the request
     * Content-Type is not application/json.
     */
    @ApiOperation(value = "Create a comment", nickname = "createComment", notes = "", tags={ "comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 405, message = "Invalid input")
     })
    @RequestMapping(value = "/comment",
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<Void> createComment(@ApiParam(value = "Comment object that needs to be added to an entity." ,required=true )  @Valid @RequestBody Comment body);


    /**
     * commentId is converted from the path segment to Long, so a request such as /comment/abc
     * fails conversion with a 400 and never reaches the method.
     */
    @ApiOperation(value = "Delete a comment", nickname = "deleteComment", notes = "", tags={ "comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Comment not found") })
    @RequestMapping(value = "/comment/{commentId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteComment(@ApiParam(value = "Comment Id to be deleted.",required=true ) @PathVariable("commentId") Long commentId);


    /**
     * Returns replies to one comment as a JSON list, reusing the same Comment model for replies.
     */
    @ApiOperation(value = "Get replies for a comment", nickname = "getCommentsByComment", notes = "", response = Comment.class, responseContainer = "List", tags={ "comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Comment.class, responseContainer = "List"),
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Comment not found") })
    @RequestMapping(value = "/comment/{commentId}/replies",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Comment>> getCommentsByComment(@ApiParam(value = "Commment Id for which to get Comments",required=true ) @PathVariable("commentId") Long commentId);


    /**
     * Shares the /comment path with createComment and is told apart only by PUT. With no id in the
     * path, the comment to update can only be identified from the body.
     */
    @ApiOperation(value = "Update existing comment", nickname = "updateComment", notes = "", tags={ "comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 405, message = "Invalid input")
     })
    @RequestMapping(value = "/comment",
        consumes = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateComment(@ApiParam(value = "Comment object to update." ,required=true )  @Valid @RequestBody Comment body);

}

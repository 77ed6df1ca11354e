/*
 * Declares the HTTP contract for key results. Create and update send a JSON Kr body to /kr and are
 * told apart by POST versus PUT, delete targets /kr/{krId}, and a nested comments path returns
 * that Kr's comments as a list of the shared Comment model. Nothing here holds state or needs a
 * call order; behavior comes from whatever class implements the interface.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;
import com.peltador.spg.okr.server.model.Kr;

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
@Api(value = "kr", description = "the kr API")
public interface KrApi {

    @ApiOperation(value = "Create new kr", nickname = "addKr", notes = "", tags={ "kr", })
    @ApiResponses(value = { 
        @ApiResponse(code = 405, message = "Invalid input")
     })
    @RequestMapping(value = "/kr",
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<Void> addKr(@ApiParam(value = "KR object that needs to be added to the store" ,required=true )  @Valid @RequestBody Kr body);


    /**
     * krId is a Long path variable, so a segment that is not a number fails conversion with a 400
     * before the method runs.
     */
    @ApiOperation(value = "Delete a Kr", nickname = "deleteKr", notes = "", tags={ "kr", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "KR not found") })
    @RequestMapping(value = "/kr/{krId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteKr(@ApiParam(value = "KR Id to be deleted",required=true ) @PathVariable("krId") Long krId);


    /**
     * Listed under both the kr and comment tags.
     */
    @ApiOperation(value = "Get comments for a key result", nickname = "getCommentsByKr", notes = "", response = Comment.class, responseContainer = "List", tags={ "kr","comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Comment.class, responseContainer = "List"),
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "KR not found") })
    @RequestMapping(value = "/kr/{krId}/comments",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Comment>> getCommentsByKr(@ApiParam(value = "Kr Id for which to get Comments",required=true ) @PathVariable("krId") Long krId);


    /**
     * Its signature matches addKr apart from the PUT method, so routing to create or update
     * depends solely on the HTTP verb.
     */
    @ApiOperation(value = "Update existing kr", nickname = "updateKr", notes = "", tags={ "kr", })
    @ApiResponses(value = { 
        @ApiResponse(code = 405, message = "Invalid input")
     })
    @RequestMapping(value = "/kr",
        consumes = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateKr(@ApiParam(value = "KR object that needs to be added to the store" ,required=true )  @Valid @RequestBody Kr body);

}

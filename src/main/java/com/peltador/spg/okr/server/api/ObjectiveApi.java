/*
 * Declares the HTTP contract for objectives: single-objective create, update, fetch and delete, a
 * filtered listing on /objective, and nested reads of an objective's comments and key results.
 * Write operations take a JSON Objective body that Spring deserializes and bean-validates. Read
 * operations produce JSON and name the objective by a Long path variable. No state or call order
 * is kept here; an implementing class supplies the behavior.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Comment;
import com.peltador.spg.okr.server.model.Kr;
import com.peltador.spg.okr.server.model.Objective;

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
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
@Api(value = "objective", description = "the objective API")
public interface ObjectiveApi {

    /**
     * POST /objective carries no id, so anything identifying the new objective comes from the
     * body. The 405 entry only documents a response and does not set it.
     */
    @ApiOperation(value = "Add a new objective to the repository", nickname = "addObjective", notes = "", tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 405, message = "Invalid input")
     })
    @RequestMapping(value = "/objective",
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<Void> addObjective(@ApiParam(value = "Objective object that needs to be added to the store" ,required=true )  @Valid @RequestBody Objective body);


    /**
     * Unlike the comment and kr deletes, this one also reads an api_key request header. Because
     * required is false, a request without that header still reaches the method with apiKey set to
     * null.
     */
    @ApiOperation(value = "Deletes an objective", nickname = "deleteObjective", notes = "", tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Objective not found") })
    @RequestMapping(value = "/objective/{objectiveId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteObjective(@ApiParam(value = "Objective id to delete",required=true ) @PathVariable("objectiveId") Long objectiveId
,@ApiParam(value = "" ) @RequestHeader(value="api_key", required=false) String apiKey);


    /**
     * Tagged under both objective and comment, so Swagger lists it in both groups. The result
     * reuses the Comment model that the comment endpoints return.
     */
    @ApiOperation(value = "Get comments for an objective", nickname = "getCommentsByObjective", notes = "", response = Comment.class, responseContainer = "List", tags={ "objective","comment", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Comment.class, responseContainer = "List"),
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Objective not found") })
    @RequestMapping(value = "/objective/{objectiveId}/comments",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Comment>> getCommentsByObjective(@ApiParam(value = "Objective Id for which to get Comments",required=true ) @PathVariable("objectiveId") Long objectiveId);


    /**
     * The path id names the objective, not a Kr, and the result lists that objective's key
     * results. A non-numeric id fails Long conversion with a 400 before the method runs.
     */
    @ApiOperation(value = "Get key results for an objective", nickname = "getKrsById", notes = "", response = Kr.class, responseContainer = "List", tags={ "kr","objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Kr.class, responseContainer = "List"),
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Objective not found") })
    @RequestMapping(value = "/objective/{objectiveId}/krs",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Kr>> getKrsById(@ApiParam(value = "Objective Id for which to get KRs",required=true ) @PathVariable("objectiveId") Long objectiveId);


    /**
     * produces restricts the response to JSON. A request whose Accept header excludes
     * application/json is answered by Spring with 406 without calling the method.
     */
    @ApiOperation(value = "Find objective by ID", nickname = "getObjectiveById", notes = "Returns a single objective", response = Objective.class, tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Objective.class),
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Objective not found") })
    @RequestMapping(value = "/objective/{objectiveId}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<Objective> getObjectiveById(@ApiParam(value = "ID of objective to return",required=true ) @PathVariable("objectiveId") Long objectiveId);


    /**
     * This GET has no path segment and narrows the list by query parameters instead. Each filter
     * is optional, so it arrives as null when omitted. The query name planning_period binds to
     * planningPeriod. Non-numeric org or planning_period values fail conversion with a 400 before
     * the method runs.
     */
    @ApiOperation(value = "Get list of objectives", nickname = "objectiveGet", notes = "Returns all objectives, filter by org, status or planning period.", response = Objective.class, responseContainer = "List", tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "A list of objectives.", response = Objective.class, responseContainer = "List") })
    @RequestMapping(value = "/objective",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Objective>> objectiveGet(@ApiParam(value = "Filter objectives based on org id." ) @Valid @RequestParam(value = "org", required = false) Long org
,@ApiParam(value = "Filter objectives based on planning period." ) @Valid @RequestParam(value = "planning_period", required = false) Long planningPeriod
,@ApiParam(value = "Filter objectives based on objective status." ) @Valid @RequestParam(value = "status", required = false) String status);


    /**
     * Documents 400, 404 and 405, where the comment and kr updates document only 405. As with
     * them, the path has no id, so the objective to update is taken from the body.
     */
    @ApiOperation(value = "Update an existing objective", nickname = "updateObjective", notes = "", tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Invalid ID supplied"),
        @ApiResponse(code = 404, message = "Objective not found"),
        @ApiResponse(code = 405, message = "Validation exception") })
    @RequestMapping(value = "/objective",
        consumes = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateObjective(@ApiParam(value = "Objective object that needs to be added to the store" ,required=true )  @Valid @RequestBody Objective body);

}

/*
 * Declares a single read, GET /objectives, that takes no parameters and is documented as returning
 * all objectives as a JSON list.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Objective;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Validated
@Api(value = "objectives", description = "the objectives API")
public interface ObjectivesApi {

    /**
     * Tagged objective like the filtered GET /objective listing, so Swagger shows both under one
     * group. This one accepts no query filters, and its empty value leaves the summary blank.
     */
    @ApiOperation(value = "", nickname = "getObjectives", notes = "Returns all objectives", response = Objective.class, responseContainer = "List", tags={ "objective", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "A list of objectives.", response = Objective.class, responseContainer = "List") })
    @RequestMapping(value = "/objectives",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Objective>> getObjectives();

}

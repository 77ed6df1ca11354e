/*
 * Returns every stored objective with no filter, through the inherited findAll; the listing
 * filtered by org, planning period and status is ObjectiveApiController.objectiveGet.
 */
package com.peltador.spg.okr.server.api;

import com.peltador.spg.okr.server.model.Objective;
import com.peltador.spg.okr.server.model.ObjectiveRepository;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ObjectivesApiController implements ObjectivesApi {

    private final ObjectiveRepository objectiveRepository;

    public ObjectivesApiController(ObjectiveRepository objectiveRepository) {
        this.objectiveRepository = objectiveRepository;
    }

    @Override
    public ResponseEntity<List<Objective>> getObjectives() {
        return ResponseEntity.ok(objectiveRepository.findAll());
    }

}

// Stand-in for Create's belt: a surface that holds items like a depot.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.logistics.depot.DepotBlock;

public class BeltBlock extends DepotBlock {
    public BeltBlock(Properties properties) {
        super(properties);
    }
}

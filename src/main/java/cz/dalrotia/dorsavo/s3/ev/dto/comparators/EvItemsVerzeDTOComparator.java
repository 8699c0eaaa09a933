package cz.dalrotia.dorsavo.s3.ev.dto.comparators;

import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsVerzeDTO;

import java.util.Comparator;

/**
 * Orders items by verze as plain strings, so "10" sorts before "9"; verze must be non-null.
 */
public class EvItemsVerzeDTOComparator implements Comparator<EvItemsVerzeDTO> {
	@Override
	public int compare(EvItemsVerzeDTO o1, EvItemsVerzeDTO o2) {
		return o1.getVerze().compareTo(o2.getVerze());
	}
}

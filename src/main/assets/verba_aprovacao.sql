SELECT a.produto || ' - ' || IFNULL(p.nome, '') AS descricao,
       a.quantidade AS quantidade,
       IFNULL(a.preco, 0) AS preco,
       IFNULL(a.precoBase, 0) AS precoBase,
       IFNULL(ROUND((a.preco - a.precoBase) * 100.0 / a.precoBase, 2), 0) AS percentual,
       IFNULL(a.tipo, '') AS tipo,
       IFNULL(a.verba, 0) AS verba,
       IFNULL(a.idPagador, '') AS idPagador,
       IFNULL(a.vencimento, '') AS Vencimento,
       IFNULL(a.status, '') AS status,
       IFNULL(a.observacao, '') AS observacao,
       a.produto AS produto,
       a.sequencia AS sequencia,
       CASE IFNULL(a.idPagador, '')
         WHEN 'F' THEN (SELECT IFNULL(SUM(f.valor), 0) FROM flex f WHERE f.fornecedor = a.pagador)
                     + (SELECT IFNULL(SUM(b.verba), 0) FROM pedido_aprovacao_item b
                        WHERE b.pedidoLocal = a.pedidoLocal AND b.idPagador = 'F' AND b.pagador = a.pagador)
         WHEN 'P' THEN (SELECT IFNULL(SUM(v.saldo), 0) FROM verba_pagador_fornecedor v WHERE v.idFornecedor = a.pagador)
                     + (SELECT IFNULL(SUM(b.verba), 0) FROM pedido_aprovacao_item b
                        WHERE b.pedidoLocal = a.pedidoLocal AND b.idPagador = 'P' AND b.pagador = a.pagador)
         ELSE (SELECT IFNULL(SUM(h.valor), 0) FROM verba_hierarquia h
               WHERE h.usuario IS NULL OR h.usuario = (SELECT CD_USUARIO FROM CONFIGURACOES LIMIT 1))
            + (SELECT IFNULL(SUM(b.verba), 0) FROM pedido_aprovacao_item b
               WHERE b.pedidoLocal = a.pedidoLocal AND IFNULL(b.idPagador, '') IN ('M', ''))
       END AS saldo
FROM pedido_aprovacao_item a
LEFT JOIN produto p ON p.idProduto = a.produto
WHERE a.pedidoLocal = [NUMERO_PEDIDO]
ORDER BY a.sequencia, a.produto
